// Stand-in for a Google Mobile Ads internal type (not served); only its type is used.
package f.d.b.b.h.a;

public class l42 {
}
