package app.presenter;

import javax.inject.Provider;

/**
 * Only the provider is a single instance; each get() returns a new InputValidator.
 */
public final class InputValidatorFactory implements Provider<InputValidator>
{
    public static InputValidatorFactory getInstance()
    {
        return SingletonHolder.instance;
    }

    @Override
    public InputValidator get()
    {
        return InputValidatorFactory.createService();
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
        private static final InputValidatorFactory instance = new InputValidatorFactory();
    }
}
