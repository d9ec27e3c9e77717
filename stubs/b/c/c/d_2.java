// Stand-in for FirebaseApp: the app object that FirebaseAuth and its users hand around; nothing reads into it.
package b.c.c;

public class d_2 {
}
