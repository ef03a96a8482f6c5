package com.bravobex.truck.tools;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores one object per app-private file using Java serialization. Failures are only printed,
 * never reported to the caller.
 */
public class ObjectSaveUtils {

    /**
     * The filename that contains the Order entity .
     */
    public static final String ORDERSERVICE_ORDERREINFO="OrderServiceOrderInfo";
    /**
     * The filename that contains the SSOOrder entity .
     */
    public static final String SSO_ORDERSERVICE_ORDERREINFO="SSOOrderServiceOrderInfo";

    /**
     * The filename that contains the Order entity carType params.
     */
    public static  String ORDERSERVICE_ORDERREINFO_CARTYPE="OrderserviceOrderreinfoCarType";

    /**
     * The filename that contains the Order entity carvin params.
     */
    public static  String ORDERSERVICE_ORDERREINFO_VIN="OrderserviceOrderreinfoVin";

    /**
     * The filename that contains the SelectCity entity .
     */
    public static final String ORDERSERVICE_CITYNAME="OrderServiceCityName";

    /**
     * The filename that contains the SelectCity entity carType params.
     */
    public static  String ORDERSERVICE_CITYNAME_CARTYPE="OrderServiceCitynameCarType";

    /**
     * The filename that contains the SelectCity entity carvin params.
     */
    public static  String ORDERSERVICE_CITYNAME_VIN="OrderServiceCitynameVin";

    /**
     * The filename that contains the APP_SYSTEM_UUID .
     */
    public  static  final  String APP_SYSTEM_UUID="APP_SYSTEM_UUID";

    /**save obj to file
     * @param context
     * @param filename
     * @param object
     */
    public  static void saveObject(Context context,String filename,Object object)
    {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // MODE_PRIVATE without append truncates the file. If writing then fails, the earlier
            // object is already gone and the file may be empty or partial.
            fos = context.openFileOutput(filename, Context.MODE_PRIVATE);

            oos = new ObjectOutputStream(fos);
            // Every object reachable from this one must be Serializable. Otherwise
            // NotSerializableException is thrown and caught below.
            oos.writeObject(object);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally{
            if (fos != null)
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if(oos != null)
                try {
                    oos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

        }
    }

    /**************获取obj
     * @param context
     * @param fileName
     * @return
     */
    public  static Object getObject(Context context,String fileName)
    {
        // Returns null when the file is missing, corrupt or empty. It also returns null when the
        // stored class has changed incompatibly or a null was saved. Callers cannot tell these
        // cases apart.
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        Object obj = null;
        try{
            fis=context.openFileInput(fileName);
            ois=new ObjectInputStream(fis);
            obj=ois.readObject();
            return obj;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
        finally
        {
            if(fis!=null)
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if(ois!=null)
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }
}//end of class
