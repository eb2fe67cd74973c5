// Stand-in for FML's mixin service bootstrap: names the agent's mixin service.
package net.neoforged.fml.loading;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class AgentMixinBootstrap implements IMixinServiceBootstrap {
    @Override
    public String getName() {
        return "MixinAgent";
    }

    @Override
    public String getServiceClassName() {
        return AgentMixinService.class.getName();
    }

    @Override
    public void bootstrap() {
    }
}
