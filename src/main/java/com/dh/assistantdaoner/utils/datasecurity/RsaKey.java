package com.dh.assistantdaoner.utils.datasecurity;

/**
 * The RSA public key the app shares with its server (X.509, Base64).
 */
public class RsaKey {
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCC9FgDLBWGuKTXTZxn/SkWoxcaWAvYaqJ97I8fpZbwCV228vAwJH8u0xLfW1K+3lFF10TNIpoeOU6lV2fdLh1vrbG5pk6ojojAwoUv3bEaps7iBXKzbpIssK1AMiZFiwq7pHhw0svRgx8VJucV/261p0/WZ2ttM4mkPOzf3UaNHQIDAQAB";

    public static String getpublickey() {
        return PUBLIC_KEY;
    }
}
