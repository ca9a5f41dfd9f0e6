/*
 * Turns two integer-keyed maps, one of backend clients and one of frontend clients, into an
 * ApiEnvironmentRegistry keyed by Environment. Get pulls both maps, checks them for null and
 * converts each key with Environment.from. It copies every entry into a new ArrayMap, then hands
 * both maps to the registry. Backend and frontend entries go through separate loops and never mix.
 */
package com.yandex.passport.internal.di.module;

import androidx.collection.ArrayMap;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.client.FrontendClient;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

public final class ClientMapFactory implements Factory {
    public final ModuleUtils module;
    public final Provider<Map<Integer, BackendClient>> backendClientsProvider;
    public final Provider<Map<Integer, FrontendClient>> frontendClientMapProvider;

    public ClientMapFactory(ModuleUtils moduleUtils, Provider<Map<Integer, BackendClient>> backendClientsProvider, Provider<Map<Integer, FrontendClient>> frontendClientMapProvider) {
        this.module = moduleUtils;
        this.backendClientsProvider = backendClientsProvider;
        this.frontendClientMapProvider = frontendClientMapProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ModuleUtils moduleUtils = this.module;
        Map<Integer, BackendClient> map = this.backendClientsProvider.get();
        Map<Integer, FrontendClient> map2 = this.frontendClientMapProvider.get();
        Objects.requireNonNull(moduleUtils);
        Intrinsics.checkNotNullParameter(map, "backendClients");
        Intrinsics.checkNotNullParameter(map2, "frontendClientMap");
        // Fresh maps are filled on every call, so the registry does not share storage with the
        // injected maps.
        ArrayMap<Environment, BackendClient> backendClientsBuilder = new ArrayMap<>();
        ArrayMap<Environment, FrontendClient> frontendClientsBuilder = new ArrayMap<>();
        // Each key and value is checked for null before use, so a null entry aborts the build with
        // an exception. If two integer keys give equal Environment values, the later entry in the
        // source map's iteration order replaces the earlier one.
        for (Map.Entry<Integer, BackendClient> entry : map.entrySet()) {
            Integer key = entry.getKey();
            BackendClient value = entry.getValue();
            Intrinsics.checkNotNull(key);
            Environment from = Environment.from(key);
            Intrinsics.checkNotNull(value);
            backendClientsBuilder.put(from, value);
        }
        // Same conversion for frontend clients. An empty source map yields an empty frontend map
        // in the registry, not an error.
        for (Map.Entry<Integer, FrontendClient> entry2 : map2.entrySet()) {
            Integer key2 = entry2.getKey();
            FrontendClient value2 = entry2.getValue();
            Intrinsics.checkNotNull(key2);
            Environment from2 = Environment.from(key2);
            Intrinsics.checkNotNull(value2);
            frontendClientsBuilder.put(from2, value2);
        }
        ApiEnvironmentRegistry apiEnvironmentRegistry = new ApiEnvironmentRegistry(backendClientsBuilder, frontendClientsBuilder);
        Intrinsics.checkNotNullExpressionValue(apiEnvironmentRegistry, "builder.build()");
        return apiEnvironmentRegistry;
    }
}
