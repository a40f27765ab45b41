/*
 * Gives three menu resources fixed IDs with type byte 0x0c, for use with MenuInflater.inflate.
 */
package cn.zallelio.communityhospital;

public final class R$menu {
    public static final int doctor_says = 0x7f0c0000;
    public static final int jiahao_main = 0x7f0c0001;
    public static final int kuaisuyuyue = 0x7f0c0002;
}
