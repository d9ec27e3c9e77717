// Stand-in for AdColony's AdColonyZone: passed to the not-filled callbacks; nothing reads into it.
package b.a.a;

public class p {
}
