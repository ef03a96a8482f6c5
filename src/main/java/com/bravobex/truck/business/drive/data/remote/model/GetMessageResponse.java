/*
 * Declares no fields, so parsing into it keeps none of the reply.
 */
package com.bravobex.truck.business.drive.data.remote.model;

public class GetMessageResponse {
}
