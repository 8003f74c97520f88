package com.hp.soap.sourcegen;

/**
 * An operation of the WSDL binding, with the names of its input and output messages (null
 * where the portType operation has none).
 */
class Operation
{
   Operation (String name, String soapAction, String inputMessage, String outputMessage)
   {
      mName = name;
      mSoapAction = soapAction;
      mInputMessage = inputMessage;
      mOutputMessage = outputMessage;
   }

   String getName ()
   {
      return mName;
   }

   String getSoapAction ()
   {
      return mSoapAction;
   }

   String getInputMessage ()
   {
      return mInputMessage;
   }

   String getOutputMessage ()
   {
      return mOutputMessage;
   }

   private String mName;
   private String mSoapAction;
   private String mInputMessage;
   private String mOutputMessage;
}
