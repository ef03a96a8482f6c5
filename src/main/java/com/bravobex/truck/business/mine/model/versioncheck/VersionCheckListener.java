/*
 * Receives the version-check result, which is null on any failure.
 */
package com.bravobex.truck.business.mine.model.versioncheck;

/**
 * @Description 版本升级
 */
public interface VersionCheckListener {

    void onVersionCheckResponse(VersionCheckResponse response);
}
