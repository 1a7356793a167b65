package praytime;

/**
 * Made by each prayer-setting row of the settings screen before its dialog opens and then dropped;
 * it holds nothing, the option labels come from SettingsActivity.
 */
public final class PrayerOptionsLoader {
}
