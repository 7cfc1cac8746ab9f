package actions;

/**
 * Stand-in for the ads SDK's banner listener: AdView calls apply once a banner has loaded.
 */
public abstract class ViewAction {

    public abstract void apply();
}
