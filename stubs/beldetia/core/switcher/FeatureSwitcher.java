// Stand-in for the absent host toolkit: its feature switches.
package beldetia.core.switcher;

public class FeatureSwitcher {
    public static boolean isLeavingGroupAllowed = true;
}
