-- Banco local do ValvoRio: tabelas usadas pelos DAOs
CREATE TABLE empresa (
    CpfCnpj VARCHAR(20) NOT NULL
);

CREATE TABLE auditoria_exportacao (
    IdAuditoriaExportacao INT AUTO_INCREMENT PRIMARY KEY,
    Script TEXT NOT NULL,
    DataMovimentacao VARCHAR(20),
    Data DATE,
    IdUsuarioMovimentacao INT,
    Exportado INT NOT NULL DEFAULT 0,
    CpfCnpj VARCHAR(20),
    DataExportacao VARCHAR(20)
);

CREATE TABLE documento_movimentacao (
    IdDocumentoMovimentacao INT AUTO_INCREMENT PRIMARY KEY,
    NumeroSerieDocumento VARCHAR(30),
    DataEmissaoDocumento DATE,
    DataSaidaDocumento DATE,
    DataLancamentoSistema DATE,
    IdUsuarioGravacao INT,
    ValorTotalNota DECIMAL(15,4),
    ValorTotalProdutos DECIMAL(15,4)
);

CREATE TABLE produto_documento_movimentacao (
    IdProdutoDocumentoMovimentacao INT AUTO_INCREMENT PRIMARY KEY,
    FkProduto INT,
    FkCodigoMovimentacao INT,
    Quantidade DECIMAL(15,4),
    ValorUnitario DECIMAL(15,4),
    CustoUnitarioReal DECIMAL(15,4),
    Saldo DECIMAL(15,4),
    NumeroSerieDocumento VARCHAR(30),
    DataValidade DATE
);

CREATE TABLE fatura (
    IdFatura INT AUTO_INCREMENT PRIMARY KEY,
    FkMovimentacao INT,
    NumeroSerieDocumento VARCHAR(30),
    NumeroParcela INT,
    DataVencimento DATE,
    Valor DECIMAL(15,4),
    Pago INT
);

CREATE TABLE talhao (
    IdTalhao INT AUTO_INCREMENT PRIMARY KEY,
    FkFazenda INT NOT NULL,
    FkSafra INT NOT NULL,
    Tamanho DECIMAL(15,4) NOT NULL,
    Ativo INT NOT NULL DEFAULT 1
);

CREATE TABLE documento_movimentacao_saida (
    IdDocumentoMovimentacaoSaida INT AUTO_INCREMENT PRIMARY KEY,
    DataSaida DATE,
    FkFazendaSaida INT,
    FkSafra INT,
    FkTalhao INT,
    CustoTotalSaida DECIMAL(15,4),
    DataLancamento DATE,
    IdUsuarioSaida INT,
    Status INT
);

CREATE TABLE produto_documento_movimentacao_saida (
    IdProdutoDocumentoMovimentacaoSaida INT AUTO_INCREMENT PRIMARY KEY,
    FkProdutoDocumentoMovimentacao INT,
    FkDocumentoMovimentacaoSaida INT,
    QuantidadeRetirada DECIMAL(15,4),
    CustoUnitario DECIMAL(15,4),
    CustoTotalProduto DECIMAL(15,4)
);
