/*
 * Test helper that stores a device the way a scanned device is stored: a QR row for the serial,
 * and a property row read from the default property JSON asset with only its serial and name
 * changed. Both rows go in with insertOrReplace, so a row with the same key is overwritten rather
 * than rejected.
 */
package com.jalmedex.cross;

import com.google.gson.Gson;
import com.jalmedex.cross.FLUtils.utils.AssetsUtils;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Property;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_QRCode;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;

import org.robolectric.RuntimeEnvironment;

/** Test data: a device stored as MainActivity stores a scanned one, its QR row and the default property. */
public final class StoredDevices {
    private StoredDevices() {
    }

    public static void store(String sn, String type, String name) {
        JalmeDexApplication app = (JalmeDexApplication) RuntimeEnvironment.getApplication();
        DaoSession db = app.getDaoSession();
        // The second field is the serial with "SL" in front; the remaining values are fixed for
        // every stored device.
        db.insertOrReplace(new Cross_QRCode(sn, "SL" + sn, "", type, "1.0", 0, "40001"));
        Cross_Property property = new Gson().fromJson(AssetsUtils.getJson("Json/"
                + app.getString(R.string.json_cross_Property_Default_filename), app), Cross_Property.class);
        property.setSN(sn);
        property.setName(name);
        db.insertOrReplace(property);
    }
}
