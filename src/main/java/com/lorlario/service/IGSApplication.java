package com.lorlario.service;

import java.util.concurrent.Executor;

/**
 * Contract for an application object that supplies a network executor, a GSManager and an
 * initialization step.
 */
public interface IGSApplication {
    Executor getNetworkIO();
    GSManager getGSManager();
    void initialize();
}
