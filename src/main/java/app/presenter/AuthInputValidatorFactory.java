package app.presenter;

import javax.inject.Provider;

/**
 * Only this provider is a single instance; get() builds a new AuthInputValidator on every call.
 */
public final class AuthInputValidatorFactory implements Provider<AuthInputValidator>
{
    /**
     * Gets the single instance of AuthInputValidatorFactory.
     *
     * @return Single instance of AuthInputValidatorFactory
     */
    public static AuthInputValidatorFactory getInstance()
    {
        return SingletonHolder.instance;
    }

    @Override
    public AuthInputValidator get()
    {
        return AuthInputValidatorFactory.createService();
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
        private static final AuthInputValidatorFactory instance = new AuthInputValidatorFactory();
    }
}
