// Stand-in for IGAWorks AdPopcorn SDK's APUpdateLog: the SDK version string.
package com.igaworks.adpopcorn.cores.common;

public class APUpdateLog {
    public static final String SDK_VERSION = "stand-in";
}
