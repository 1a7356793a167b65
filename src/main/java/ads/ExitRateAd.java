package ads;

/** The app featured on the exit screen: its store address (with a query). */
public final class ExitRateAd {
    public final String url;

    public ExitRateAd(String url) {
        this.url = url;
    }
}
