package app.presenter;

import javax.inject.Provider;

/**
 * Only the provider is a single instance; each get() returns a new InputValidator.
 */
public final class ValidatorProvider2 implements Provider<InputValidator>
{
    public static ValidatorProvider2 getInstance()
    {
        return SingletonHolder.instance;
    }

    @Override
    public InputValidator get()
    {
        return ValidatorProvider2.createService();
    }

    public static InputValidator createService()
    {
        return new InputValidator();
    }

    /**
     * The Class SingletonHolder is a thread safe lazy load implementation of the
     * Singleton pattern
     */
    private static final class SingletonHolder
    {
        /**
         * Created on the first getInstance() call.
         */
        private static final ValidatorProvider2 instance = new ValidatorProvider2();
    }
}
