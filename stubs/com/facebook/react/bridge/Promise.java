// Stand-in for React Native, the host: no JavaScript runs here.
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);

  void reject(String message);
}
