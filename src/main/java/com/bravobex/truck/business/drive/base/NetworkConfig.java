package com.bravobex.truck.business.drive.base;

import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.network.base.JsonBaseRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Network settings of the vehicle area: the TSP base URL (chosen by the app's environment code,
 * like every other TSP call) and the server certificate shipped with the app.
 */
public class NetworkConfig {
    /** Asset holding the server certificate (PEM/Base64 text) used for pinning until the server sends a newer one. */
    private static final String CER_ASSET = "vehicle_server.cer";

    /** Retrofit base URL of VehicleDataService; ends with "/". */
    public static String getHttpNetUrl() {
        String url = JsonBaseRequest.getHttpNetUrls();
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The built-in certificate text, or "" when the app ships none. HttpClient then builds its
     * client without a pin until TruckService.doUpdateCert stores the server's certificate.
     */
    public static String getCerStr() {
        InputStream in = null;
        try {
            in = AppContext.getInstance().getAssets().open(CER_ASSET);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
