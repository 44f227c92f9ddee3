/*
 * Static, process-wide state: the text arrays the screens display and the selection fields one
 * screen writes and the next reads. Every field is public and mutable, so any screen or test can
 * overwrite a choice before the next screen is built.
 */
package door.safedpanikupay;

/**
 * The app's content and the choices that one screen hands on to the next: MainActivity sets
 * listview_pos and header_name for Last_Activity, which sets listview_pos1 for Html_Display1.
 */
public class UtilData {
	/**
	 * Each defaults to 0 until a tap writes it, so a screen created without a tap reads index 0.
	 */
	public static int listview_pos, listview_pos1, pos;
	public static String header_name;
	/**
	 * The share test expects app_name as the folder and file name of the shared image,
	 * app_name/app_name.jpg under external storage, and at the start of the shared text.
	 */
	public static String app_name = "Remedy Notes";
	/**
	 * The share test expects this value as the section share text and at the end of the store link
	 * in the remedy share text.
	 */
	public static String package_name = "door.safedpanikupay";

	/** The home list, in the order Last_Activity reads listview_pos. */
	public static String[] sections = { "Introduction", "Symptoms", "Causes",
			"Remedies", "Precautions" };

	/**
	 * parichay backs sections index 0 and list backs index 4, and the tests expect both shown as
	 * pages; laxan and karan, indexes 1 and 2, are expected as plain list rows.
	 */
	public static String[] parichay = {
			"This app gathers short general notes on everyday health.",
			"Each section can be read page by page.",
			"The notes are general and do not replace a doctor's advice." };
	public static String[] laxan = {
			"Changes that last longer than usual.",
			"Discomfort that comes back again and again.",
			"Tiredness without a clear reason." };
	public static String[] karan = {
			"Poor rest and irregular meals.",
			"Stress over a long time.",
			"Low attention to daily hygiene." };
	public static String[] list = {
			"Drink enough clean water each day.",
			"Keep to a regular sleep routine.",
			"See a doctor when a problem persists." };

	/** The remedy titles, in the order Html_Display1 reads listview_pos1. */
	public static String[] itemname = { "Supay", "Homeopathy", "Yoga",
			"Infection", "Home remedies", "Relief" };

	/**
	 * Supay, homeo, yog and infection match itemname indexes 0 to 3 and are expected as pages;
	 * gharelu and rahat, indexes 4 and 5, as list rows.
	 */
	public static String[] Supay = {
			"Small daily habits can help the body stay in balance.",
			"A varied diet supports general health.",
			"Regular check-ups find problems early." };
	public static String[] homeo = {
			"Homeopathy is a traditional system of care.",
			"A qualified practitioner should be consulted.",
			"Keep a note of how you feel from day to day." };
	public static String[] yog = {
			"Gentle stretching can ease tension.",
			"Calm breathing helps the mind relax.",
			"Practise slowly and stop if anything hurts." };
	public static String[] infection = {
			"Wash hands often with soap and water.",
			"Keep clothes clean and dry.",
			"See a doctor if signs of infection appear." };
	public static String[] gharelu = {
			"Rest well and eat simple, fresh food.",
			"Drink water through the day.",
			"Wear loose, clean cotton clothing." };
	public static String[] rahat = {
			"A warm bath can be soothing.",
			"Quiet rest lowers stress.",
			"Ask a doctor before trying anything new." };
}
