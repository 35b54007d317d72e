/*
 * Each instance returns one fixed kind of value from invoke(), picked by the index given at
 * construction. The values include spacing and inset configs, empty screen states and fragments,
 * placeholder response and model objects filled with empty strings, nulls and zeros, the Kotlin
 * Unit marker, and coroutine dispatchers. The same index always yields the same kind of value. The
 * cases that call a constructor allocate a new object on every call.
 */
package app.news;

import com.quaranix.messenger.android.feature.search.SearchActivity;
import com.quaranix.messenger.android.io.model.receive.AppNavigation;
import com.quaranix.messenger.android.io.model.receive.AppPermissionResponse;
import com.quaranix.messenger.android.io.model.receive.AppResponse;
import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse;
import com.quaranix.messenger.android.io.model.receive.Category;
import com.quaranix.messenger.android.io.model.receive.ImageUrls;
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse;
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse;
import com.quaranix.messenger.android.io.persistence.data.Community;
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus;
import com.quaranix.messenger.android.io.persistence.data.Page;

import app.links.DimensionsKt;
import app.model.Article;
import app.model.KeyValue;
import app.model.ServerInfo;
import app.model.ServerSettings;
import app.model.ServerState;
import app.model.SyncMarker;
import app.model.UserInfo;
import app.model.UserInfoFactory;
import app.model.UserSettings;
import app.pages.PageListFragment;
import app.search.SearchFilterFragment;
import app.search.SearchFilters;
import app.search.SearchFragment;
import app.session.SessionState;
import app.spacing.InsetConfig;
import app.spacing.SpacingConfig;
import app.timeline.ui.TimelineFragment;
import app.timeline.ui.TimelineState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.Dispatchers;

// Supplies a default value or instance, chosen by index
public final class DefaultValueFactory implements Function0 {
    /**
     * Selects the branch of invoke(). It is final, so an instance never changes which kind of
     * value it produces.
     */
    public final int index;

    public DefaultValueFactory(int i) {
        this.index = i;
    }

    /**
     * Switches on index. Indices 2 and 3 leave the switch by break and reach the closing return of
     * Unit. Indices 5, 6, 10, 15 and 25 return Unit directly, and 26 and 27 return the Main and
     * Default dispatchers. Every other value, such as 28 or -1, falls to default and returns the
     * IO dispatcher.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Boxed zero, shared as the Long timestamp arguments of the Community, Article and Page
        // placeholders in cases 19, 23 and 24.
        Long zero = 0L;
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                {
                    int fragmentId = NewsFragment.FRAGMENT_ID;
                    // Case 0 returns a SpacingConfig of dp(8) with its flag false and an offset of
                    // dp(0). WidgetFactory builds a similar config of dp(8), but with the flag
                    // true.
                    int spacing = DimensionsKt.dp(8);
                    int offset = DimensionsKt.dp(0);
                    return new SpacingConfig(spacing, false, offset);
                }
            case 1:
                {
                    KProperty[] properties = ArticleListFragment.delegatedProperties;
                    // Cases 1 and 4 build InsetConfig from the same arguments, dp(12), 6 and
                    // false, so both indices give matching configs.
                    int spacing = DimensionsKt.dp(12);
                    return new InsetConfig(spacing, 6, false);
                }
            case 2:
                // Case 2 builds nothing of its own and ends up returning Unit from after the
                // switch.
                break;
            case 3:
                {
                    KProperty[] properties = PageListFragment.delegatedProperties;
                    break;
                }
            case 4:
                {
                    KProperty[] properties = PageListFragment.delegatedProperties;
                    int spacing = DimensionsKt.dp(12);
                    return new InsetConfig(spacing, 6, false);
                }
            case 5:
            case 6:
                return unit;
            case 7:
                {
                    KProperty[] properties = TimelineFragment.delegatedProperties;
                    return new TimelineState();
                }
            case 8:
                {
                    KProperty[] properties = SearchActivity.delegatedProperties;
                    return new SearchFragment();
                }
            case 9:
                {
                    KProperty[] properties = SearchFilterFragment.delegatedProperties;
                    SearchFilters filters = new SearchFilters();
                    // items is assigned a new empty ArrayList, so each returned SearchFilters
                    // starts with its own empty, growable list that is not shared with another
                    // call.
                    filters.items = new ArrayList<>();
                    return filters;
                }
            case 10:
                return unit;
            case 11:
                {
                    UserInfo.CREATOR.getClass();
                    // The SessionState pairs a freshly created default UserInfo with the shared
                    // UserSettings.DEFAULT, and its third component is null.
                    UserInfo userInfo = UserInfoFactory.createDefault();
                    UserSettings.CREATOR.getClass();
                    UserSettings userSettings = UserSettings.DEFAULT;
                    return new SessionState(userInfo, userSettings, null);
                }
            case 12:
                return AppResponse.empty();
            case 13:
                return StoryTargetItemResponse.empty();
            case 14:
                return TimelineItemResponse.empty();
            case 15:
                return unit;
            case 16:
                {
                    // Both parts are read from their DEFAULT holders through getValue() and cast
                    // to their concrete types before being combined.
                    ServerInfo serverInfo = (ServerInfo) ServerInfo.DEFAULT.getValue();
                    ServerSettings serverSettings = (ServerSettings) ServerSettings.DEFAULT.getValue();
                    return new ServerState(serverInfo, serverSettings);
                }
            case 17:
                return new ServerInfo("", null, "");
            case 18:
                {
                    Object creator = UserInfo.CREATOR;
                    // UserInfo with an empty first string, 0L for its numeric field and null for
                    // everything else.
                    return new UserInfo("", null, null, null, 0L, null, null, null, null);
                }
            case 19:
                {
                    Boolean isTrue = Boolean.TRUE;
                    // Community placeholder made of blank strings, zero timestamps, one empty
                    // Category, blank image urls, MembershipStatus.NONE and one navigation entry
                    // whose path list holds a single empty string. Its app list holds one
                    // AppResponse built from null permission arguments and from settings whose
                    // boolean is TRUE and whose strings are empty.
                    List categories = CollectionsKt.listOf(new Category("", ""));
                    ImageUrls urls = new ImageUrls("", "");
                    MembershipStatus status = MembershipStatus.NONE;
                    List paths = CollectionsKt.listOf("");
                    List navigation = CollectionsKt.listOf(new AppNavigation("", paths));
                    Object companion = AppResponse.Companion;
                    AppPermissionResponse permissions = new AppPermissionResponse(null, null, null, null, null, 31, null);
                    AppSettingsResponse settings = new AppSettingsResponse(isTrue, "", "", null, null, 24, null);
                    List apps = CollectionsKt.listOf(new AppResponse(null, "", null, null, null, false, null, null, null,
                            null, null, permissions, null, settings, null, 22493, null));
                    return new Community("", "", "", zero, "", "", "", zero, zero, "", "", "", "", isTrue, categories, urls, "", status,
                            true, navigation, apps, false, 0, null, null, 31457280, null);
                }
            case 20:
                {
                    Object defaultSettings = ServerSettings.DEFAULT;
                    // ServerSettings placeholder built from empty strings, nulls, 0L and false.
                    return new ServerSettings("", "", null, null, 0L, false, 954);
                }
            case 21:
                return new KeyValue("", "");
            case 22:
                {
                    Object defaultMarker = SyncMarker.DEFAULT;
                    UserInfo.CREATOR.getClass();
                    String id = UserInfoFactory.createDefault().id;
                    // Both numeric fields start at Long.MIN_VALUE, the smallest long. The id is
                    // taken from a freshly created default UserInfo, so the marker carries that
                    // default user's id.
                    return new SyncMarker(Long.MIN_VALUE, Long.MIN_VALUE, id);
                }
            case 23:
                {
                    Object defaultArticle = Article.DEFAULT;
                    Boolean isTrue = Boolean.TRUE;
                    // Article placeholder with empty strings for its text fields, TRUE for its one
                    // boxed flag, zero for its three Long fields, and null or false for the rest.
                    return new Article("", "", "", "", "", "", "", isTrue, "", "", "", zero, zero, zero, null, null, null, false,
                            null, null, false, null, null, null, null, 0, null, false, null, false, false, false, null,
                            null, null, -16384, 127);
                }
            case 24:
                {
                    Object defaultPage = Page.DEFAULT;
                    Boolean isTrue = Boolean.TRUE;
                    // Page placeholder built from the same nested pieces as the Community in case
                    // 19: one empty Category, blank image urls, one navigation entry with an empty
                    // path, and one AppResponse.
                    List categories = CollectionsKt.listOf(new Category("", ""));
                    ImageUrls urls = new ImageUrls("", "");
                    List paths = CollectionsKt.listOf("");
                    List navigation = CollectionsKt.listOf(new AppNavigation("", paths));
                    Object companion = AppResponse.Companion;
                    AppPermissionResponse permissions = new AppPermissionResponse(null, null, null, null, null, 31, null);
                    AppSettingsResponse settings = new AppSettingsResponse(isTrue, "", "", null, null, 24, null);
                    List apps = CollectionsKt.listOf(new AppResponse(null, "", null, null, null, false, null, null, null,
                            null, null, permissions, null, settings, null, 22493, null));
                    return new Page("", "", "", zero, "", "", "", zero, zero, "", "", "", "", isTrue, categories, urls, "", "", zero, true,
                            navigation, apps, false, false, null, null, null, 130023424, null);
                }
            case 25:
                return unit;
            case 26:
                // Cases 26 and 27 and the default branch return the kotlinx shared dispatchers
                // rather than new objects.
                return Dispatchers.getMain();
            case 27:
                return Dispatchers.getDefault();
            default:
                return Dispatchers.getIO();
        }
        // Reached only from cases 2 and 3, which break out of the switch.
        return unit;
    }
}
