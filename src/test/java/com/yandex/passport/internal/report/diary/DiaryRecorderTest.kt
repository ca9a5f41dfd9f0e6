/*
 * Wires a DiaryRecorder to an in-memory Room PassportDatabase and checks what it stores. The
 * recorder writes through DiaryEntityRecorder and DiaryArgumentsRecorder into the diary DAO. The
 * tests read the result back from the upload DAO as per-method and per-parameter counts. The last
 * test also sends those counts through DiaryUploadUseCase into a ReportSink. Unconfined
 * dispatchers make each recording finish before the call returns, so reads can follow immediately.
 */
package com.yandex.passport.internal.report.diary

import android.app.Application
import android.content.Context
import androidx.core.os.bundleOf
import androidx.room.Room
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.util.ApplicationContextHolder
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.database.PassportDatabase
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.features.DearDiaryFeature
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.flags.ExperimentsFlagResolver
import com.yandex.passport.internal.flags.FeatureFlagResolver
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.NullFlagResolver
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides
import com.yandex.passport.internal.helper.LocaleContextHelper
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.properties.PassportPropertiesBuilder
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportContext
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.ui.router.RoadSign
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiaryRecorderTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The DAO calls run on the test thread through the unconfined dispatchers, so main-thread
     * queries must be allowed. Each test instance gets its own database, closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, PassportDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    private val dispatchers = object : CoroutineDispatchers {
        override val main: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
    }

    private val recorder: DiaryRecorder = run {
        ApplicationContextHolder.applicationContext = context
        val holder = ExperimentsHolder(Clock(), context.getSharedPreferences("experiments", Context.MODE_PRIVATE))
        val overrides = ExperimentsOverrides(context)
        // The chain is given the experiments holder, its overrides, FeatureFlagResolver,
        // ExperimentsFlagResolver and NullFlagResolver. The same flags later back ReportingFeature
        // in the upload test.
        val flags = FlagResolverChain(holder, overrides, FeatureFlagResolver(), ExperimentsFlagResolver(holder, overrides), NullFlagResolver())
        val entityRecorder = DiaryEntityRecorder(dispatchers, database.diaryDao())
        // Passes the same entityRecorder instance to DiaryRecorder and to DiaryArgumentsRecorder,
        // so methods and their arguments land in one DAO.
        DiaryRecorder(DearDiaryFeature(flags), Clock(), entityRecorder, DiaryArgumentsRecorder(Clock(), entityRecorder), dispatchers)
    }

    @After
    fun tearDown() {
        database.close()
    }

    @Test
    fun anIntentWithoutActionIsRecordedUnderItsRouteWithEachExtra() {
        // A null action means the entry is named after the route, LOGIN, and each extra key and
        // value pair counts as one parameter.
        recorder.recordIntentData(null, RoadSign.LOGIN, bundleOf("theme" to "dark"))

        val uploads = database.uploadDao()
        // The range from 0 to Long.MAX_VALUE covers every timestamp, so the counts do not depend
        // on the clock.
        assertEquals(listOf(DiaryMethodStats("LOGIN", 1)), uploads.getMethodCounts(0, Long.MAX_VALUE))
        assertEquals(
            listOf(DiaryParameterStats("theme", "LOGIN", "dark", 1)),
            uploads.getParameterCounts(0, Long.MAX_VALUE)
        )
    }

    @Test
    fun aMethodIsRecordedUnderItsNameWithItsArguments() {
        val uid = Uid.create(Environment.PRODUCTION, 42)
        val method = RpcMethod.GetAccountByUid(uid)
        recorder.recordMethod(method)

        val uploads = database.uploadDao()
        assertEquals(listOf(DiaryMethodStats(method.type.name, 1)), uploads.getMethodCounts(0, Long.MAX_VALUE))
        // GetAccountByUid carries one argument, and single() fails if there are more. Its value
        // must be stored as uid.toString().
        assertEquals(
            listOf(DiaryParameterStats(method.arguments.single().key, method.type.name, uid.toString(), 1)),
            uploads.getParameterCounts(0, Long.MAX_VALUE)
        )
    }

    @Test
    fun anUploadReportsWhatWasRecordedSinceTheLastOne() = runBlocking {
        val sent = mutableListOf<String>()
        val sink = object : ReportSink {
            override fun send(name: String, data: Map<String, String>) {
                // Records the event name together with its count field, so the assertion checks
                // both for each sent event.
                sent += "$name ${data["count"]}"
            }
        }
        val holder = ExperimentsHolder(Clock(), context.getSharedPreferences("experiments", Context.MODE_PRIVATE))
        val reportContext = ReportContext(holder, AppContextHelper(context, LocaleContextHelper(PassportPropertiesBuilder().build())))
        // ReportingFeature shares the recorder's flags, so whether reports go out is decided by
        // the same resolver chain.
        val reporter = DiaryEventReporter(EventReporter(sink, reportContext, ReportingFeature(recorder.dearDiaryFeature.flags)))
        // Wraps the same database's upload DAO, so the upload reads exactly what the recorder
        // wrote.
        val upload = DiaryUploadUseCase(dispatchers, recorder.dearDiaryFeature, DiaryUploadDaoWrapper(database.uploadDao(), dispatchers), Clock(), reporter)
        recorder.recordIntentData(null, RoadSign.LOGIN, bundleOf("theme" to "dark"))

        upload.execute(Unit)
        // The second run must send nothing. The single method event and the single parameter event
        // seen below prove that an upload reports only what was recorded since the previous one.
        upload.execute(Unit)

        // Expects method events named dear_diary.methods plus the route, and parameter events
        // named dear_diary.params plus key and value, each with count 1 here.
        assertEquals(listOf("dear_diary.methods.LOGIN 1", "dear_diary.params.theme.dark 1"), sent)
    }
}
