/*
 * Encoded-request type built on SSOUploadDevInfoRequest; declares no members of its own.
 */
package com.bravobex.truck.business.mine.model.login.ssologin;

public class SSOUploadDevInfoEncryptionRequest extends SSOUploadDevInfoRequest {
}
