/*
 * Static helpers that join strings and numbers, mostly through a StringBuilder given a starting
 * capacity, plus helpers that null-check and then fill a map, log and return a RemoteException, or
 * read a binder from a Parcel. Some of them change the builder, map or Parcel passed in.
 */
package app.strings;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import f.b.a.d.f_2;
import app.crash.report.logging.ErrorLogger;
import f.d.b.b.h.a.l42;
import f.d.b.b.h.a.yh1;
import f.d.d.t.d.v;
import f.d.d.t.l.e_2;

import java.util.LinkedHashMap;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

public class Strings {
    /**
     * String.valueOf turns a null s into "null", so lengthPlus(null, 2) returns 6.
     */
    public static int lengthPlus(String s, int i) {
        return String.valueOf(s).length() + i;
    }

    /**
     * Multiplies before an integer division that truncates, so (5, 3, 2, 1) gives 15 / 2 + 1 = 8.
     * An i3 of zero throws ArithmeticException, and a large product can overflow int.
     */
    public static int scaleAndOffset(int i, int i2, int i3, int i4) {
        return (i * i2) / i3 + i4;
    }

    public static int mappedSum(int i, int i2, int i3, int i4) {
        return f_2.d(i) + i2 + i3 + i4;
    }

    /**
     * The int only sets the builder's starting capacity; the result may be longer, and a null part
     * is appended as "null".
     */
    public static String joinFour(int i, String str, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    /**
     * The fragment is rendered through its toString.
     */
    public static String aroundFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    public static String joinWithNumber(int i, String str, int i2) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(i2);
        return sb.toString();
    }

    public static String joinWithTwoNumbers(int i, String str, int i2, String str2, int i3) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
        sb.append(i3);
        return sb.toString();
    }

    public static String withNumber(String str, int i) {
        return str + i;
    }

    public static String joinTwo(int i, String str, String str2) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String joinThree(int i, String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static StringBuilder builderWithTwoNumbers(int i, String str, int i2, String str2, int i3) {
        return new StringBuilder(i).append(str).append(i2).append(str2).append(i3);
    }

    public static String concatTwo(String str, String str2) {
        return str + str2;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static StringBuilder builderOfFour(int i, String str, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb;
    }

    /**
     * Both checks run before the put, so a null checkedKey or checkedValue throws
     * NullPointerException with message str or str2 and leaves the map unchanged.
     */
    public static void checkAndPut(yh1 checkedKey, String str, l42 checkedValue, String str2, LinkedHashMap map, yh1 key, l42 value) {
        Objects.requireNonNull(checkedKey, str);
        Objects.requireNonNull(checkedValue, str2);
        map.put(key, value);
    }

    public static void checkAndPutString(String checkedKey, String str, l42 checkedValue, String str2, LinkedHashMap map, String key, l42 value) {
        Objects.requireNonNull(checkedKey, str);
        Objects.requireNonNull(checkedValue, str2);
        map.put(key, value);
    }

    public static StringBuilder builderOf(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Appends to the given builder itself, so the caller's builder keeps the added text; the
     * returned string covers its whole content.
     */
    public static String appendTwo(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Logs the message and cause but only returns the new RemoteException, which carries neither;
     * the caller has to throw it.
     */
    public static RemoteException logRemoteException(String str, Throwable th) {
        ErrorLogger.log(str, th);
        return new RemoteException();
    }

    public static String appendPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * editor.e runs before valueSource.a(), and only the latter's result is returned.
     */
    public static Object putAndGet(Long l, v editor, String str, e_2 valueSource) {
        editor.e(str, l);
        return valueSource.a();
    }

    /**
     * The Parcel is recycled after its binder is read, so the caller must not use it after this
     * call.
     */
    public static f.d.b.b.f.a readObjectWrapper(Parcel parcel) {
        f.d.b.b.f.a wrapper = f.d.b.b.f.a.a_2.D0(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }
}
