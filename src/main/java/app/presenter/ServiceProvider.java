package app.presenter;

import javax.inject.Provider;

/**
 * Only this provider is a single instance; get() builds a new AuthInputValidator on every call.
 */
public final class ServiceProvider implements Provider<AuthInputValidator>
{
    /**
     * Gets the single instance of ServiceProvider.
     *
     * @return Single instance of ServiceProvider
     */
    public static ServiceProvider getInstance()
    {
        return SingletonHolder.instance;
    }

    @Override
    public AuthInputValidator get()
    {
        return ServiceProvider.createService();
    }

    public static AuthInputValidator createService()
    {
        return new AuthInputValidator();
    }

    /**
     * The Class SingletonHolder is a thread safe lazy load implementation of the
     * Singleton pattern
     */
    private static final class SingletonHolder
    {
        /**
         * Created on first access to the holder, which is the first getInstance() call.
         */
        private static final ServiceProvider instance = new ServiceProvider();
    }
}
