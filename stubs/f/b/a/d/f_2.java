// Stand-in for a shrunk outside helper that no registry serves. Nothing beside its one caller
// (Strings.mappedSum) tells what d(int) maps a number to, so this stand-in maps each number to
// itself.
package f.b.a.d;

public class f_2 {
  public static int d(int value) {
    return value;
  }
}
