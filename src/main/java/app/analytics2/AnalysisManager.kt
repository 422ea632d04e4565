package app.analytics2

import app.rule.ProfileProvider
import app.rule.TagRelation
import tracking2.MeetingType
import tracking2.TrackingInfo
import tracking2.TrackingManager

object AnalysisManager: AnalyticsApi {
    private val tagGenerators = HashMap<MeetingType, TrackingManager<*>>()
    /**
     * 数据分析代理！
     */
    lateinit var delegate: AnalysisDelegate

    val instance: AnalysisManager get() = this

    /**
     * The delegate that writes the log lines.
     */
    val logger: AnalysisDelegate get() = delegate
    override fun clearProfile(profileType: MeetingType) {
        tagGenerators[profileType]?.clearCache()
    }

    override fun initialize(analysisDelegate: AnalysisDelegate) {
        this.delegate = analysisDelegate
    }

    override fun <D : ProfileProvider> report(
        info: TrackingInfo<D>,
        tag: AnalysisTag,
        vararg args: Pair<String, String>
    ) {
       // Reports for a type with no registered generator are dropped without notice.
       // The generator registered for info.type was built for that type's profile class.
       @Suppress("UNCHECKED_CAST")
       (tagGenerators[info.type] as TrackingManager<D>?)?.also {
           it.logTag(info, tag,*args)
       }
    }

    override fun <D : ProfileProvider> registerTagGenerator(
        profileType: MeetingType,
        tagGenerator: (D) -> TagRelation
    ) {
        // Registering the same type again replaces the previous generator.
        tagGenerators[profileType] = TrackingManager(tagGenerator)
    }
    fun logEvent(tag: String, vararg args: Pair<String, String>) {
        delegate.log(tag, args.toMap())
    }
}
