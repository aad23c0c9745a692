/*
 * Stateless static helpers. The validators trim the text, match it against precompiled patterns
 * and return false for null. The price formatters parse with BigDecimal, round half up to two
 * decimals and hand back the input unchanged when it is not a number. The picture helpers read a
 * content uri into a Bitmap and encode a Bitmap as JPEG Base64.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text checks, price formats and picture helpers used across the screens. Prices arrive as yuan
 * strings; the ten-thousand forms ("18.98" for "189800") are shown followed by "万".
 */
public class CommonUtils {

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	private static final Pattern NAME = Pattern.compile("^([\\u4e00-\\u9fa5·]{2,20}|[A-Za-z][A-Za-z ]{1,39})$");
	private static final Pattern SPECIAL = Pattern.compile("[^\\u4e00-\\u9fa5A-Za-z0-9 ._-]");
	/**
	 * Weight for each of the first 17 digits of an 18-character ID, in order; isValidIdNumber uses
	 * it together with ID_CHECKS.
	 */
	private static final int[] ID_WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	/**
	 * Indexed by the weighted sum mod 11. A remainder of 2 requires 'X' as the last character, and
	 * a remainder of 0 requires '1'.
	 */
	private static final String ID_CHECKS = "10X98765432";

	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}

	/** Yuan as ten thousands with two decimals: "189800" gives "18.98". */
	public static String toTenThousandText(String yuan) {
		// "12345" moves to 1.2345 and rounds half up to "1.23", while "15" gives 0.0015 and so
		// "0.00". Null or non-numeric text throws inside the try and is returned as given, with
		// null returned as "".
		try {
			return new BigDecimal(yuan.trim()).movePointLeft(4)
					.setScale(2, RoundingMode.HALF_UP).toPlainString();
		} catch (RuntimeException e) {
			return yuan == null ? "" : yuan;
		}
	}

	/** Yuan with two decimals: "5000" gives "5000.00". */
	public static String toYuanText(String yuan) {
		try {
			return new BigDecimal(yuan.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
		} catch (RuntimeException e) {
			return yuan == null ? "" : yuan;
		}
	}

	/** Two or more Chinese characters, or a name in Latin letters. */
	public static boolean isValidName(String name) {
		return name != null && NAME.matcher(name.trim()).matches();
	}

	/** A Chinese resident ID: 18 characters with a valid check character, or the old 15 digits. */
	public static boolean isValidIdNumber(String id) {
		if (id == null) {
			return false;
		}
		// Upper-casing lets a lowercase x pass as the check character.
		id = id.trim().toUpperCase(Locale.US);
		if (id.matches("\\d{15}")) {
			return true;
		}
		if (!id.matches("\\d{17}[\\dX]")) {
			return false;
		}
		// Each digit is multiplied by its weight and summed. For example, a 1 followed by sixteen
		// zeros sums to 1×7 = 7, so the last character must be ID_CHECKS.charAt(7), which is '5'.
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		return ID_CHECKS.charAt(sum % 11) == id.charAt(17);
	}

	/** A mainland mobile number: 11 digits starting with 13 to 19. */
	public static boolean isMobileNumber(String phone) {
		return phone != null && MOBILE.matcher(phone.trim()).matches();
	}

	public static boolean isEmail(String email) {
		return email != null && EMAIL.matcher(email.trim()).matches();
	}

	/** True when the text holds anything but Chinese characters, letters, digits, space, . _ -. */
	public static boolean containsSpecialCharacters(String text) {
		// find is used rather than matches, so one such character anywhere is enough; empty text
		// gives false.
		return text != null && SPECIAL.matcher(text).find();
	}

	/** A photo file name from the current time, e.g. "IMG_20160301_142530.jpg". */
	public static String generateFileName() {
		return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
	}

	/** The picture behind the uri, or null when it cannot be read. */
	public static Bitmap getBitmapFromUri(Uri uri, Context context) {
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				// The stream is closed even when decoding fails. Any exception here or while
				// opening ends in the outer catch and a null result.
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The bitmap as JPEG bytes in Base64, on one line; "" for no bitmap. */
	public static String bitmapToBase64(Bitmap bitmap) {
		if (bitmap == null) {
			return "";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}
}
