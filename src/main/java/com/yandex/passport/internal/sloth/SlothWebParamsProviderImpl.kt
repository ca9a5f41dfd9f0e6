/*
 * Supplies the sloth web layer with extra request parameters and an optional Uuid, taking both
 * from AnalyticsHelper. The parameter map is built from the device id together with the
 * application id.
 */
package com.yandex.passport.internal.sloth

import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.value.Uuid
import com.yandex.passport.sloth.dependencies.WebParamsProvider

public class SlothWebParamsProviderImpl(
  private val analyticsHelper: AnalyticsHelper,
  private val applicationDetailsProvider: ApplicationDetailsProvider,
) : WebParamsProvider {

  override suspend fun getWebParams(): Map<String, String> {
    // The device id is awaited first and then passed along with appId; the map returned is the
    // helper's own result.
    return analyticsHelper.getAnalyticsParams(
      analyticsHelper.getDeviceId(),
      applicationDetailsProvider.appId,
    )
  }

  override suspend fun getUuid(): Uuid? {
    return analyticsHelper.getUuid()
  }
}
