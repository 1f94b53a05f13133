/*
 * Carries a TransactionResult for a filled trade or a TransactionError for a refused one. When
 * both are set, HtmlStringFormatter shows the error, as RenderingTest checks.
 */
package com.vast.www;

public class TransactionResponse {

	private TransactionResult transactionResult;
	private TransactionError transactionError;

	public TransactionResult getTransactionResult() {
		return transactionResult;
	}

	public void setTransactionResult(TransactionResult transactionResult) {
		this.transactionResult = transactionResult;
	}

	public TransactionError getTransactionError() {
		return transactionError;
	}

	public void setTransactionError(TransactionError transactionError) {
		this.transactionError = transactionError;
	}

}
