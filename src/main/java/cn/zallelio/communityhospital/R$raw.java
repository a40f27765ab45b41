/*
 * Gives eight raw resource files fixed IDs with type byte 0x05, numbered as entries 0 to 7 in name
 * order. Resources.openRawResource reads one of them as a stream.
 */
package cn.zallelio.communityhospital;

public final class R$raw {
    public static final int area = 0x7f050000;
    public static final int doctors = 0x7f050001;
    public static final int hospital = 0x7f050002;
    public static final int ill = 0x7f050003;
    public static final int illposition = 0x7f050004;
    public static final int keshi = 0x7f050005;
    public static final int keshi1 = 0x7f050006;
    public static final int office = 0x7f050007;
}
