package com.bravobex.truck.business.service.carmanage;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import standin.StandInServer;
import standin.State;

/** Seeding for the car tests: the owner's phone, cars in the stand-in server's state, photos. */
public final class CarsSeed {
    public static final String OWNER = "13700137000";
    public static final String OTHER = "13600136000";

    private CarsSeed() {
    }

    public static State state() {
        return AppHost.server().state;
    }

    /** A car the server holds, bound to the phone's account (null = not bound yet), as the TSP and the portal list it. */
    public static JSONObject car(String vin, String phone, String plate) {
        JSONObject car = Accounts.car(vin, phone, plate);
        car.put("brandName", "长城");
        car.put("modelName", "炮 " + vin.substring(13));
        car.put("styleName", "2021款 商用版");
        car.put("engineNo", "E" + vin.substring(11));
        car.put("vtype", "1");
        car.put("type", "1");
        car.put("serviceType", "1");
        car.put("ownership", "0");
        car.put("tServiceStatus", "2");
        car.put("eCallServiceStatus", "1");
        car.put("carIcon", StandInServer.portalBase().replace("/web/pickup/v1/", "/img/") + "car-" + vin + ".png");
        car.put("purchaseDate", "2021-05-01");
        car.put("yearModel", "2021款");
        car.put("config", "四驱");
        car.put("color", "白色");
        car.put("productDate", "2021-03-15");
        car.put("wholeName", "保定长城4S店");
        car.put("engineType", "2.0T 柴油");
        car.put("insureDate", "2024-06-01");
        car.put("registDate", "2024-05-20");
        car.put("ownerIdCardNo", "13060219800101123X");
        return car;
    }

    /**
     * A photo the stand-in's recognition reads: one square block per character, the block's red value the
     * character's code (see standin.Cars). Saved as PNG where the camera screen would save it.
     */
    public static String photo(String text) throws Exception {
        int side = 8;
        BufferedImage im = new BufferedImage(side * text.length(), side, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < text.length(); i++) {
            int rgb = (text.charAt(i) << 16) | 0x4080;
            for (int x = 0; x < side; x++) {
                for (int y = 0; y < side; y++) {
                    im.setRGB(i * side + x, y, rgb);
                }
            }
        }
        File f = Files.createTempFile("photo", ".png").toFile();
        ImageIO.write(im, "png", f);
        return f.getAbsolutePath();
    }
}
