/*
 * Callback contract for a view that is handed the masked-singer key response and the web share
 * content when their requests succeed.
 */
package com.bravobex.truck.business.main;

import com.bravobex.truck.business.main.getmaskedsingerkey.GetMaskedSingerKeyResponse;
import com.bravobex.truck.business.main.getshare.GetShareResponse;

public interface IWebViewView {

  /**
   * 请求成功
   *
   * @param data
   */
  void getMaskedSingerSuccess(GetMaskedSingerKeyResponse data);

  /**
   * 获取分享内容
   *
   * @param data
   */
  void getWebShareSuccess(GetShareResponse data);
}
