package kr.co.velvador.util;

/**
 * 앱 전역 값 (화면 크기, 경로, 세션, 사용자 설정)
 */
public class Constants {
	public static boolean	LOG_YN			= true;		// Loading 오류 로그 출력 여부

	public static String	DIE_CHK			= "";		// 세션 표시 (Loading이 "live"로 설정)
	public static String	SDCARD_PATH		= "";
	public static String	FILE_PATH		= "";
	public static String	GCM_REG_ID		= "";

	public static int		PHONE_WIDTH		= 0;
	public static int		PHONE_HEIGHT	= 0;
	public static float		WIDTH_RATE		= 1;		// 1280x720 기준 비율
	public static float		HEIGHT_RATE		= 1;
	public static float		TMP_WIDTH_RATE	= 1;
	public static float		TMP_HEIGHT_RATE	= 1;

	// 아이템 1~4 결제 여부 (0번은 사용하지 않음)
	public static boolean[]	ITEM_PAY_YN		= new boolean[5];
	public static String[]	PREF_ITEM_PAY_YN	= { "", "PREF_ITEM_PAY_YN_1", "PREF_ITEM_PAY_YN_2", "PREF_ITEM_PAY_YN_3", "PREF_ITEM_PAY_YN_4" };

	public static String	DEVICE_NO		= "";
	public static String	USER_NO			= "";
	public static String	EMAIL			= "";
	public static String	TEL				= "";
	public static String	SEX				= "";
	public static String	BIRTHDAY		= "";
}
