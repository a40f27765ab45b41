/*
 * Holds IDs for five array resources of type 0x0b, with entries 0 to 4. upload_file_type_chooice
 * takes entry 4 even though it is listed third.
 */
package cn.zallelio.communityhospital;

public final class R$array {
	public static final int card = 0x7f0b0000;
	public static final int card_id = 0x7f0b0001;
	public static final int upload_file_type_chooice = 0x7f0b0004;
	public static final int zhiye = 0x7f0b0002;
	public static final int zhiye_value = 0x7f0b0003;
}
