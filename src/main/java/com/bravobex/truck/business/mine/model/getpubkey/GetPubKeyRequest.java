/*
 * Request type for fetching the public key, adding nothing to JsonBaseRequest.
 */
package com.bravobex.truck.business.mine.model.getpubkey;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class GetPubKeyRequest extends JsonBaseRequest {

    public GetPubKeyRequest() {

    }

}
