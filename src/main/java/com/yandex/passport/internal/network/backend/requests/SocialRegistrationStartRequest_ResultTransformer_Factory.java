/*
 * Creates SocialRegistrationStartRequest.ResultTransformer objects, which take no constructor
 * arguments.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class SocialRegistrationStartRequest_ResultTransformer_Factory implements Factory {
  @Override
  public Object get() {
    return new SocialRegistrationStartRequest.ResultTransformer();
  }

  /**
   * The JVM creates INSTANCE once, when InstanceHolder is first used; this factory has no fields,
   * so one shared instance suffices.
   */
  public static final class InstanceHolder {
    public static final SocialRegistrationStartRequest_ResultTransformer_Factory INSTANCE = new SocialRegistrationStartRequest_ResultTransformer_Factory();
  }
}
