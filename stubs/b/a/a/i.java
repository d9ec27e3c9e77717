// Stand-in for AdColony's AdColonyAppOptions: g and f take privacy settings, which a stand-in has no use for.
package b.a.a;

public class i {

    public i g(String framework, boolean required) {
        return this;
    }

    public i f(String framework, String consent) {
        return this;
    }
}
