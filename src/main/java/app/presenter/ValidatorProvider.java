/*
 * Supplies PasswordFormValidator instances through one shared provider object. The JVM creates
 * INSTANCE once, when getInstance first loads SingletonHolder, but get builds a new validator on
 * every call, so validators are never shared.
 */
package app.presenter;

import javax.inject.Provider;

public final class ValidatorProvider implements Provider<PasswordFormValidator>
    {
        private static class SingletonHolder
        {
            private static final ValidatorProvider INSTANCE = new ValidatorProvider();
        }

        public static ValidatorProvider getInstance() {
            return SingletonHolder.INSTANCE;
        }

        public static PasswordFormValidator newValidator() {
            return new PasswordFormValidator();
        }

        @Override
        public PasswordFormValidator get() {
            return ValidatorProvider.newValidator();
        }
    }
