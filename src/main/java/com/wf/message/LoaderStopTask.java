package com.wf.message;

/**
 * Task that stops loading of the view held by a loader host.
 */
public final class LoaderStopTask implements Runnable {

    public final LoaderHost loader;
    
    /**
     * Creates a task for stopping the specified loader.
     *
     * @param loader the loader to stop.
     */
    public LoaderStopTask(final LoaderHost loader) {
        this.loader = loader;
    }

    /**
     * Stops loading activity.
     */
    @Override
    public void run() {
        LoaderHost.getLoadingView(loader).stopLoading();
    }
}
