// Stand-in for Minecraft's LootParams: holds only what the mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;

    private LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.params = params;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public boolean hasParam(LootContextParam<?> param) {
        return params.containsKey(param);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getParamOrNull(LootContextParam<T> param) {
        return (T) params.get(param);
    }

    public <T> T getParameter(LootContextParam<T> param) {
        T value = getParamOrNull(param);
        if (value == null) {
            throw new IllegalArgumentException("No parameter " + param);
        }
        return value;
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder withParameter(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public <T> Builder withOptionalParameter(LootContextParam<T> param, @Nullable T value) {
            if (value == null) {
                params.remove(param);
            } else {
                params.put(param, value);
            }
            return this;
        }

        public LootParams create(LootContextParamSet set) {
            for (LootContextParam<?> required : set.getRequired()) {
                if (!params.containsKey(required)) {
                    throw new IllegalArgumentException("Missing required parameter " + required);
                }
            }
            return new LootParams(level, new HashMap<>(params));
        }
    }
}
