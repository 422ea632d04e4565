/*
 * Holds a fixed set of ARouter-generated route class names and checks a runtime set of such names
 * against it. The static block fills ROUTE_CLASSES when the class loads. checkRouteRegistration
 * throws an IllegalArgumentException listing every runtime name the hard-coded set lacks,
 * formatted as add statements ready to paste into a static block. The set is public, mutable and
 * handed out directly, so any caller can change what later checks compare against.
 */
package startup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 路由类注册表
 */
public final class RouteRegistry {

    /**
     * A HashSet, so insertion order is not kept and each distinct name is stored once.
     */
    public final static Set<String> ROUTE_CLASSES = new HashSet<>();

    static {
        // Names follow ARouter's generated class pattern. Root classes list a module's groups,
        // Group classes hold one group's routes, Providers classes register service providers and
        // Interceptors classes register interceptors, each with the module or group name after the
        // last $$.
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$conversation");

        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$app");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$cal_shimo");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$meeting2");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$poll");
        // The module suffix of a Providers entry matches a Root entry; for example
        // beem_conversation_restructure appears again further down as a Root name.
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$beem_conversation_restructure");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$beem_main");
        // This Root name is added again further down; that later add returns false and the set
        // keeps a single copy.
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$beem_main");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$main");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$beem_main");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$meeting_app");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$callkit2");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$team");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$beem_team");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$Oorg_info");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$profile");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$contacts");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$encrypted");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$official_account");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$beem_login");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$widget");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$beem_conversation_restructure");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$meeting_app");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$beem_team");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$common");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$call");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$setting");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$settings");
        // Same string as the earlier Root$$beem_main entry, so this add leaves the set unchanged.
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$beem_main");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$ultra");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$ultradrive");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$beem_org");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$beem_conversation");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$restructure");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$ultrameeting");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$common");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$meeting_app");
        // Suffixes such as $1 and $2 make distinct strings, so cal_meeting and cal_meeting$1 are
        // separate entries and each must match a runtime name exactly.
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$cal_meeting$1");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$cal_shimo$2");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$app");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$ultratodo");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$org_member_info");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$androidMeetingKit");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$callkit2");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$todo");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$font");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$profile_pub");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$beem_contact_kit");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$cal_shimo$1");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$contact_pub");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$ultrameeting");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$im");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$ringtone_setting");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$beem_search");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$ultratodo");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$beem_search");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$destruct");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$file");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$imkit");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$beem_contact_kit");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$ultracalendar");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$search");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$ultradrive");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$beem_conversation");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$veldator");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$beem_contacts");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$common");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$cal_meeting");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$todo$2");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$todo$1");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$ultracalendar");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$arouter");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$group_info");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$beem_login");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$refer");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$contact");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$broadcast");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$calendar$1");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$beem_contacts");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$calendar$2");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$login");
        // The only Interceptors entry here; like every other name it is matched by exact string.
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Interceptors$$beem_protocol");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$calendar");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$user_info");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$forward");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$beem_conversation");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$beemcall");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$play_asset");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$plugin");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$meeting");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Group$$main_app");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$callkit2");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Root$$app");
        ROUTE_CLASSES.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$androidMeetingKit");

    }

    /**
     * Returns the live set itself, so any change made through it affects every later comparison.
     */
    public static Set<String> getRouteClasses() {
        return ROUTE_CLASSES;
    }

    /**
     * Compares in one direction only: every name in runtimeRouteClasses must also be in
     * hardCodedClasses, and extra hard-coded names are ignored. For example, runtime {A, B}
     * against hard-coded {A, C} reports B and says nothing about C. The method returns normally
     * when nothing is missing and throws otherwise.
     */
    public static void checkRouteRegistration(Set<String> runtimeRouteClasses, Set<String> hardCodedClasses) {
        // A null or empty runtime set leaves nothing to check, so the method returns without
        // comparing.
        if (runtimeRouteClasses == null || runtimeRouteClasses.isEmpty()) {
            return;
        }
        // A null hard-coded set also skips the check rather than reporting every runtime name as
        // missing.
        if (hardCodedClasses == null) {
            return;
        }
        // Both sets are copied into lists, and contains on a list scans it, so the loop does up to
        // runtime size times hard-coded size comparisons.
        List<String> classesA = new ArrayList<>(runtimeRouteClasses);
        List<String> classesB = new ArrayList<>(hardCodedClasses);
        List<String> missingRoutes = new ArrayList<>();
        // Missing names are collected in the iteration order of the runtime set passed in.
        for (String route : classesA) {
            if (!classesB.contains(route)) {
                missingRoutes.add(route);
            }
        }
        // Returning here when every runtime name is present means the message below is built only
        // when there is a gap.
        if (missingRoutes.isEmpty()) {
            return;
        }

        // The message starts with a line naming where new registrations belong, then gets one line
        // per missing name.
        StringBuilder exceptionMsg = new StringBuilder("\n在 OptARouter.java static {} 静态代码块完成新增 ARouter 的注册\n");

        // Each missing name becomes a ready-to-paste line; with missing [B], the body reads
        // sARouterClasses.add("B"); followed by a newline.
        for (String missingRoute : missingRoutes) {
            exceptionMsg.append("sARouterClasses.add(\"")
                    .append(missingRoute)
                    .append("\");")
                    .append("\n");
        }
        exceptionMsg.append("如有问题可以联系dev@mail.example\n");
        // A contact line is appended last, and the whole text is then thrown, so any mismatch
        // stops the caller with an IllegalArgumentException.
        throw new IllegalArgumentException(exceptionMsg.toString());
    }

}
