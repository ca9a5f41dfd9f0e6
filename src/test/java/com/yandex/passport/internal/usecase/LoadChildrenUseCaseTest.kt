/*
 * Checks which stored children LoadChildrenUseCase returns for a parent. Each test writes members
 * into a real database through the children DAO, keyed by a parent name. It then runs the use case
 * with a ChildrenInfoFeature and an AccountFilter built from account types. The feature's flag
 * chain ends in a resolver that forces one Boolean answer. Results are unwrapped with getOrThrow,
 * so a failed Result fails the test instead of reading as empty.
 */
package com.yandex.passport.internal.usecase

import android.app.Application
import android.content.Context
import com.yandex.passport.api.AccountType
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.features.ChildrenInfoFeature
import com.yandex.passport.internal.flags.ExperimentsFlagResolver
import com.yandex.passport.internal.flags.FeatureFlag
import com.yandex.passport.internal.flags.FeatureFlagResolver
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.NullFlagResolver
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadChildrenUseCaseTest {

    /**
     * The Robolectric application context backs both the SQLite database and the shared
     * preferences used by the experiments holder.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    private val dispatchers = object : CoroutineDispatchers {
        override val main = Dispatchers.Unconfined
        override val io = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
    }

    /** The children feature, switched [on] or off above every other source of flags. */
    private fun feature(on: Boolean): ChildrenInfoFeature {
        // The holder and the overrides are built once and shared by the chain and by
        // ExperimentsFlagResolver, so both read the same preferences file.
        val holder = ExperimentsHolder(Clock(), context.getSharedPreferences("test_experiments", Context.MODE_PRIVATE))
        val overrides = ExperimentsOverrides(context)
        // The unchecked cast returns the Boolean [on] whatever T is, so this resolver gives a
        // correct answer only for Boolean flags.
        val switch = object : NullFlagResolver() {
            @Suppress("UNCHECKED_CAST")
            override fun <T> resolve(flag: FeatureFlag<T>): T? = on as T
        }
        return ChildrenInfoFeature(
            FlagResolverChain(holder, overrides, FeatureFlagResolver(), ExperimentsFlagResolver(holder, overrides), switch)
        )
    }

    /**
     * The filter includes exactly the given types; the second test leaves out CHILDISH to check
     * that the use case then returns nothing.
     */
    private fun filter(vararg types: AccountType): AccountFilter =
        AccountFilter.Builder().apply { types.forEach { include(it) } }.build()

    /**
     * Every member is a child without plus; only the name and avatar vary, and the login and
     * public name come from the uid, for example l2 and p2 for uid 2.
     */
    private fun member(uid: Long, name: String, avatar: String?) =
        GetChildrenInfoRequest.Member(uid, isChild = true, hasPlus = false, displayLogin = "l$uid", displayName = name, publicName = "p$uid", avatarUrl = avatar)

    /** The parent's kept children load as child accounts; those a later update left out are marked deleted and skipped. */
    @Test
    fun keptChildrenOfTheParentLoad() = runBlocking {
        val database = DatabaseHelper(context)
        database.childrenDao.updateChildren("parent", listOf(member(1, "Old", null)))
        // The second update for "parent" lists only uid 2, so uid 1 is the child the later update
        // left out and must not load.
        database.childrenDao.updateChildren("parent", listOf(member(2, "Kid", "https://avatars.test/kid")))
        // A child stored under a different parent name, so the count below also checks that
        // results are limited to the requested parent.
        database.childrenDao.updateChildren("other", listOf(member(3, "Stranger", null)))

        val children = LoadChildrenUseCase(dispatchers, database, feature(on = true))
            .execute(LoadChildrenUseCase.Params("parent", filter(AccountType.CHILDISH)))
            .getOrThrow()

        // One child is expected: uid 1 was dropped by the later update and uid 3 belongs to
        // "other".
        assertEquals(1, children.size)
        val child = children.single()
        assertEquals(2L, child.uid.value)
        assertEquals("parent", child.parentName)
        assertEquals("Kid", child.primaryDisplayName)
        // The stored avatar string comes back wrapped in a CommonUrl; the CommonUrl built in the
        // assertion must match it.
        assertEquals(CommonUrl("https://avatars.test/kid"), child.avatarUrl)
    }

    /** Nothing loads while the feature is off or when the filter takes no child accounts. */
    @Test
    fun nothingLoadsWithoutTheFeatureOrChildishFilter() = runBlocking {
        val database = DatabaseHelper(context)
        database.childrenDao.updateChildren("parent", listOf(member(2, "Kid", null)))

        // The same stored child is used in both runs; only the feature switch or the filter
        // differs, so each empty result comes from that one condition.
        val featureOff = LoadChildrenUseCase(dispatchers, database, feature(on = false))
            .execute(LoadChildrenUseCase.Params("parent", filter(AccountType.CHILDISH)))
        val noChildish = LoadChildrenUseCase(dispatchers, database, feature(on = true))
            .execute(LoadChildrenUseCase.Params("parent", filter(AccountType.PORTAL)))

        // Both runs must succeed with an empty list; getOrThrow would throw if either had returned
        // a failure.
        assertTrue(featureOff.getOrThrow().isEmpty())
        assertTrue(noChildish.getOrThrow().isEmpty())
    }
}
