/*
 * Request type with no fields; getHomePageModalHref reads nothing from it.
 */
package com.bravobex.truck.business.main.gethomepagemodalhref;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class GetHomePageModalHrefRequest extends JsonBaseRequest {

}
