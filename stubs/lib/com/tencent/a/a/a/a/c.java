package com.tencent.a.a.a.a;

/** Stand-in for the missing c of the MID classes, the MID entity read and written by f: b(String) takes the stored string, toString() gives it back. */
public class c {

    private final String mid;

    private c(String mid) {
        this.mid = mid;
    }

    public static c b(String mid) {
        return new c(mid);
    }

    @Override
    public String toString() {
        return mid;
    }
}
