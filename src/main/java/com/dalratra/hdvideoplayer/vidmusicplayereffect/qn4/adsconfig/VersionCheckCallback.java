package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig;

import common.support.shared.app.core.network.model.VersionResponse;

import d.c.d.p;

import e.P;

import g.J;

import java.util.ArrayList;

/**
 * Reads the version list from the reply body and marks an update only when the first entry's code
 * is above 1.
 */
class VersionCheckCallback implements g.d_2<P> {

    final AppController controller;

    VersionCheckCallback(AppController controller) {
        this.controller = controller;
    }

    @Override
    public void a(g.b_2<P> call, J<P> response) {
        try {
            // A missing body is ignored, so the update flags keep whatever values they had.
            if (response.a() != null) {
                String result = response.a().n();

                ArrayList<VersionResponse.Version> list = new p().a(result, VersionResponse.class).getVersions();

                // An empty or absent list leaves the flags unchanged.
                if (list == null || list.size() == 0)
                    return;

                // A first entry above 1 marks an available update.
                if (list.get(0).getVersionCode() > 1) {
                    AdManager.remoteVersion = list.get(0).getVersionCode();
                    AdManager.updateAvailable = true;
                }
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void a(g.b_2<P> call, Throwable t) {
    }
}
