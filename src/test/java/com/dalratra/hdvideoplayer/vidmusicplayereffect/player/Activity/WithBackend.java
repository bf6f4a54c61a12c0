package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import backend.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/** A fresh backend stand-in for each test, up before the application that the test creates. */
public abstract class WithBackend {
    /**
     * Static so the class-level start and stop hooks and each test's restart share one server.
     */
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    @After
    public void restartBackend() throws Exception {
        backend.stop();
        // A new server gets a new port and an empty request list; start() points the proxy
        // properties at it.
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }
}
