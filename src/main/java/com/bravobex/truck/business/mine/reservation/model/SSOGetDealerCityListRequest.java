/*
 * Empty request type accepted by both dealer city list calls; it carries no fields.
 */
package com.bravobex.truck.business.mine.reservation.model;

public class SSOGetDealerCityListRequest {
}
