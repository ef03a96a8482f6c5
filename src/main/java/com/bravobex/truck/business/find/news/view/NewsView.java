/*
 * Receives the response for a requested news page.
 */
package com.bravobex.truck.business.find.news.view;

import com.bravobex.truck.business.find.news.model.NewsShowResponse;

//热点资讯
public interface NewsView {
    void getNewsShowSuccess(NewsShowResponse newsShowResponse);
}
