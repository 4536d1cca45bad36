package cn.smssdk;

import android.util.Log;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Mob's SMS-code SDK (a sign-in service): logs the SMS the phone would receive. */
public class SMSSDK {
    private static final Map<String, String> codes = new ConcurrentHashMap<>();

    /**
     * No SMS goes out in this stub, where the code is only kept and logged, unlike Mob's SMSSDK,
     * which texts it.
     */
    public static void getVerificationCode(String zone, String phone) {
        String code = String.format("%04d", new Random().nextInt(10000));
        codes.put(phone, code);
        Log.i("SMSSDK", "SMS to +" + zone + " " + phone + ": " + code);
    }

    public static String lastCode(String phone) {
        return codes.get(phone);
    }
}
